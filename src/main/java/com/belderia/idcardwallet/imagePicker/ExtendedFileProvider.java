/*
 * Subclasses AndroidX FileProvider without changes, inheriting all of its behavior.
 */
package com.belderia.idcardwallet.imagePicker;

import androidx.core.content.FileProvider;

public class ExtendedFileProvider extends FileProvider {}
