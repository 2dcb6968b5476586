/*
 * Holds the name of a custom permission as a string constant for code to reference.
 */
package com.zalrador.phonelive;

/**
 * Manifest
 */
final public class Manifest {
    public final static class permission {

        public static final String JPUSH_MESSAGE = "com.zalrador.phonelive.permission.JPUSH_MESSAGE";
    }
}
