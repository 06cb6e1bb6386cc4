/*
 * Serializable record of one app entry in a category: title, icon, package name and rating.
 */
package in.cydenix.ariseappstore.model;

import java.io.Serializable;

public class CategoriesDetailModel implements Serializable {

    public double rating;
    public String title, icon, package_name;

    public CategoriesDetailModel() {
    }

}
