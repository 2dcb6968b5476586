/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): the base class of
 * the app's preferences helper, which uses none of its members.
 */
package z.ld.utils.preferences;

public class LundPreferences {

    public LundPreferences() {
    }
}
