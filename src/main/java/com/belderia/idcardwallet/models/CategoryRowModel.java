package com.belderia.idcardwallet.models;

/**
 * A card category: its row id, image key (see MainActivity's image map), name and card count.
 * Two models are equal when their ids match, so a probe with only the id finds its row.
 */
public class CategoryRowModel {
    private int id;
    private int image;
    private String name;
    private int total;

    public CategoryRowModel() {
    }

    public CategoryRowModel(int id, int image, String name) {
        this.id = id;
        this.image = image;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return id == ((CategoryRowModel) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
