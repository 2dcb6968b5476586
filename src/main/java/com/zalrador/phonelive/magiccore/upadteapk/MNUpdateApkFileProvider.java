/*
 * Subclasses the support library FileProvider and adds no behavior of its own.
 */
package com.zalrador.phonelive.magiccore.upadteapk;

import android.support.v4.content.FileProvider;

public class MNUpdateApkFileProvider extends FileProvider {

}
