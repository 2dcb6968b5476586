/*
 * Holds a single static method whose body is empty.
 */
package com.zalrador.phonelive.hepler;

public class UIHelper {

    public static void setMagins() {
    }
}
