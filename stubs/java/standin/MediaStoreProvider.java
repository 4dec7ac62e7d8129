// Stand-in for the device's MediaStore provider (authority "media"): serves the files
// under the external storage root as MediaStore.Files "external" rows.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MediaStoreProvider extends ContentProvider {

    private static final List<String> COLUMNS = List.of("_id", "_display_name", "_size", "date_modified",
            "bucket_display_name", "bucket_id", "relative_path", "_data");

    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Long id = itemId(uri);
        // Only the Files table of the external volume and its single rows are served. Other
        // MediaStore URIs, such as the images or video tables, throw IllegalArgumentException
        // here.
        require(id != null || "/external/file".equals(uri.getPath()), "Unknown URI " + uri);
        // The real provider takes any SQL selection; this one accepts only relative_path LIKE ?
        // and throws IllegalArgumentException on anything else.
        require(selection == null || selection.matches("(?i)\\s*relative_path\\s+like\\s+\\?\\s*"),
                "Unsupported selection: " + selection);
        String[] columns = projection != null ? projection : COLUMNS.toArray(new String[0]);
        // Columns that MediaStore.Files offers but this list lacks, such as mime_type, make the
        // query throw instead of returning values.
        require(COLUMNS.containsAll(Arrays.asList(columns)), "Unknown column in projection");
        List<Map<String, Object>> rows = scan().stream()
                .filter(row -> id == null || row.get("_id").equals(id))
                .filter(row -> selection == null || like(selectionArgs[0], (String) row.get("relative_path")))
                .collect(Collectors.toList());
        if (sortOrder != null && !sortOrder.isBlank()) {
            rows.sort(comparator(sortOrder));
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        rows.forEach(row -> cursor.addRow(Arrays.stream(columns).map(row::get).toArray()));
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileFor(uri);
        if (file == null) {
            throw new FileNotFoundException("No file for " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = fileFor(uri);
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        File file = fileFor(uri);
        if (file == null) {
            return null;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        String mime = name.endsWith(".pdf") ? "application/pdf"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert is not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not supported");
    }

    /** SQLite LIKE: % is any run, _ is any one character, ASCII case-insensitive. */
    static boolean like(String pattern, String value) {
        String regex = pattern.chars()
                .mapToObj(c -> c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(Character.toString(c)))
                .collect(Collectors.joining());
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }

    /** Orders rows by "<column> [ASC|DESC]". */
    @SuppressWarnings("unchecked")
    static Comparator<Map<String, Object>> comparator(String sortOrder) {
        // Only one column with an optional direction is allowed; an ORDER BY with several terms,
        // which the real provider accepts, is rejected.
        String[] parts = sortOrder.trim().split("\\s+");
        require(COLUMNS.contains(parts[0]) && parts.length <= 2, "Unsupported sort order: " + sortOrder);
        Comparator<Map<String, Object>> byColumn =
                Comparator.comparing(row -> (Comparable<Object>) row.get(parts[0]));
        return parts.length == 2 && parts[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn;
    }

    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    private static Long itemId(Uri uri) {
        boolean item = String.valueOf(uri.getPath()).matches("/external/file/\\d{1,18}");
        return item ? Long.valueOf(uri.getLastPathSegment()) : null;
    }

    private File fileFor(Uri uri) {
        Long id = itemId(uri);
        return id == null ? null : scan().stream().filter(row -> row.get("_id").equals(id))
                .map(row -> new File((String) row.get("_data"))).findFirst().orElse(null);
    }

    /** One row per regular file under the root; new paths get the next id. */
    private synchronized List<Map<String, Object>> scan() {
        File root = Environment.getExternalStorageDirectory();
        return walk(root).map(file -> {
            String path = file.getAbsolutePath();
            ids.putIfAbsent(path, ids.size() + 1L);
            File parent = file.getParentFile();
            String relative = root.toURI().relativize(parent.toURI()).getPath();
            return Map.<String, Object>of("_id", ids.get(path), "_display_name", file.getName(),
                    "_size", file.length(), "date_modified", file.lastModified() / 1000,
                    "bucket_display_name", parent.getName(), "bucket_id", (long) parent.getPath().hashCode(),
                    "relative_path", relative.isEmpty() ? "/" : relative, "_data", path);
        }).collect(Collectors.toList());
    }

    private static Stream<File> walk(File dir) {
        File[] children = dir.listFiles();
        return children == null ? Stream.empty() : Arrays.stream(children).sorted()
                .flatMap(child -> child.isDirectory() ? walk(child) : Stream.of(child).filter(File::isFile));
    }
}
