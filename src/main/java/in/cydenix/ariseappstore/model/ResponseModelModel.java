/*
 * Serializable wrapper around a package-private string-to-string categories map, null until
 * assigned.
 */
package in.cydenix.ariseappstore.model;

import java.io.Serializable;
import java.util.HashMap;

public class ResponseModelModel implements Serializable {

    HashMap<String, String> categories;

    public ResponseModelModel() {
    }

}
