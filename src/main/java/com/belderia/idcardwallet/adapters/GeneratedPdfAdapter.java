/*
 * Shows PdfDirc records as rows with name, formatted size and formatted creation date. Row taps,
 * long presses and menu taps go to a RecyclerItemClickpdf listener, identified by adapter
 * position. dirList backs both binding and deletion: setData swaps it whole, and remove deletes
 * the backing file or content entry first and drops the row only if that worked. The listener
 * field is static, so every holder of every adapter reports to whichever listener the most recent
 * constructor received.
 */
package com.belderia.idcardwallet.adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.interfaces.RecyclerItemClickpdf;
import com.belderia.idcardwallet.models.PdfDirc;
import com.belderia.idcardwallet.utils.App_Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GeneratedPdfAdapter extends RecyclerView.Adapter<GeneratedPdfAdapter.GeneratedPdf> {

    /**
     * Static and reassigned by each constructor call, so the newest adapter's listener receives
     * the events of all existing holders.
     */
    public static RecyclerItemClickpdf click;
    public ArrayList<PdfDirc> dirList = new ArrayList<>();
    public ArrayList<PdfDirc> selected_usersList;
    public Context context;
    PdfDirc user;
    String targetPath;

    /**
     * The lists are kept as passed, so changes the caller makes to dirList appear in the rows
     * after the next notify call.
     */
    public GeneratedPdfAdapter(ArrayList<PdfDirc> dirList, ArrayList<PdfDirc> selected_usersList, Context context, RecyclerItemClickpdf click) {

        this.dirList = dirList;
        this.selected_usersList = selected_usersList;
        this.context = context;
        GeneratedPdfAdapter.click = click;
    }

    public void setData(List<PdfDirc> data, boolean paging) {
        // Precondition: data must be an ArrayList or this cast throws ClassCastException; the
        // whole list is redrawn because no changed positions are known.
        dirList = (ArrayList<PdfDirc>) data;
        notifyDataSetChanged();
    }

    public List<PdfDirc> getData() {
        return this.dirList;
    }

    @Override
    public int getItemCount() {
        return dirList.size();
    }

    @NonNull
    @Override
    public GeneratedPdf onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.pdf_display_layout, parent, false);
        return new GeneratedPdf(view);
    }


    public ArrayList<PdfDirc> getDirList() {
        return dirList;
    }

    @Override
    public void onBindViewHolder(@NonNull GeneratedPdf holder, int position) {

        user = dirList.get(position);
        holder.pdfname.setText(user.getPdf_name());
        holder.pdfdate.setText(user.getPdf_date());
        holder.pdfsize.setText(App_Constant.getSize(user.getPdf_sizeL()));
        // Follows the raw pdf_date set above and replaces it, so the row ends up showing
        // getCreatedTime formatted with FILE_DATE_FORMAT.
        holder.pdfdate.setText(App_Constant.getFormattedDate(user.getCreatedTime(), App_Constant.FILE_DATE_FORMAT));


    }

    public static class GeneratedPdf extends RecyclerView.ViewHolder {

        TextView pdfname, pdfdate, pdfsize;
        ImageView pdflogo, menu;
        RelativeLayout pdf;

        public GeneratedPdf(@NonNull View itemView) {
            super(itemView);

            pdf = itemView.findViewById(R.id.pdf);
            pdflogo = itemView.findViewById(R.id.pdf_logo);
            menu = itemView.findViewById(R.id.menu);
            pdfname = itemView.findViewById(R.id.pdfname);
            pdfsize = itemView.findViewById(R.id.pdfsize);
            pdfdate = itemView.findViewById(R.id.date);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override


                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                    // being removed or before layout, so the listener must check for -1 before
                    // indexing the list.
                    click.onClickedRecyclerItem(getAdapterPosition());
                }
            });
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onItemClicked(getAdapterPosition(), v);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    click.onLongClick(getAdapterPosition());
                    // Consumed, so lifting the finger does not also fire the row's click, which
                    // would undo the selection that the long press just made.
                    return true;
                }
            });
        }
    }

    public void remove(int position) {
        targetPath = getData().get(position).getPdf_path();
        // Above API level Q the stored path is parsed as a content Uri and deleted through the
        // ContentResolver; on Q and below it is treated as a plain file path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = context.getContentResolver();
            // The row is removed only when the delete removed something.
            if (contentResolver.delete(Uri.parse(getData().get(position).getPdf_path()), null, null) > 0) {
                // The item leaves the list before notifyItemRemoved so the count the RecyclerView
                // reads next is already one lower.
                getData().remove(position);
                notifyItemRemoved(position);
            }
        } else {
            File file = new File(targetPath);
            try {
                // The row is dropped only when the file is really gone.
                if (file.exists() && file.delete()) {
                    getData().remove(position);
                    App_Constant.refreshFiles(context, file);
                    notifyItemRemoved(position);
                    Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "File can't be deleted.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A failure here is only logged; the list, the rows and the toast state stay as
                // they were.
                e.printStackTrace();
            }
        }


    }
}
