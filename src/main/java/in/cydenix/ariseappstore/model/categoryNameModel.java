/*
 * Plain holder of a package-private string-to-string map; not Serializable, unlike its siblings.
 */
package in.cydenix.ariseappstore.model;

import java.util.HashMap;

public class categoryNameModel {

    HashMap<String, String> category_name;

    public categoryNameModel(){
    }
}
