/*
 * Groups category numbers, category names and category app entries in three public lists,
 * Serializable so the whole group can be passed at once; each list starts null.
 */
package in.cydenix.ariseappstore.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeDataModel implements Serializable {

    public ArrayList<Integer> categoryNumber;
    public ArrayList<String> categoryName;
    public ArrayList<CategoriesDetailModel> mCategoriesDetailModelList;

    public HomeDataModel() {
    }
}
