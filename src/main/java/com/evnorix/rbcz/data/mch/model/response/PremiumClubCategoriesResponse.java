/*
 * Turns grouped premium club categories into one flat list for sectioned display. Each group
 * contributes a CategorySection header carrying the group label, followed by that group's
 * categories. CategorySection subclasses Category and overrides getLabel and isSection, so
 * consumers can tell headers from items in the same list.
 */
package com.evnorix.rbcz.data.mch.model.response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PremiumClubCategoriesResponse {

    private CategoryGroup[] categoryGroups;

    public CategoryGroup[] getCategoryGroups() {
        return categoryGroups;
    }

    /**
     * Example: group A with categories x and y, then group B with z, yields [section A, x, y,
     * section B, z]. A null categoryGroups, or a null categories array on any group, throws
     * NullPointerException.
     */
    public List<PremiumClubCategoriesResponse.Category> transformToSectionList() {

        final List<Category> categoryList = new ArrayList<>();

        for (CategoryGroup p : categoryGroups) {
            categoryList.add(new CategorySection(p.getLabel()));
            categoryList.addAll(Arrays.asList(p.categories));
        }
        return categoryList;
    }

    static class CategoryGroup {

        private String id;

        private String label;

        private Category[] categories;

        public Category[] getCategories() {
            return categories;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class Category {
        private String id;
        private String label;

        private int position;

        /**
         * Two categories match when their ids are equal, and a null id on this instance throws
         * NullPointerException.
         */
        public boolean equals(Category c){
            return id.equals(c.id);
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSection() {
            return false;
        }

        /**
         * position is the only field with a setter, so it can be reassigned after the object is
         * built.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }

    public static class CategorySection extends Category {

        private String categoryName;

        /**
         * The package-private constructor leaves the inherited id and label null. The section's
         * label comes from categoryName through the getLabel override.
         */
        CategorySection(String label){
            categoryName = label;
        }

        @Override
        public String getLabel() {
            return categoryName;
        }

        @Override
        public boolean isSection() {
            return true;
        }
    }
}
