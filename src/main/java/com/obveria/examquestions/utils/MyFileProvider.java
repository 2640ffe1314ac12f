/*
 * Extends FileProvider without changes, so it behaves exactly like FileProvider.
 */
package com.obveria.examquestions.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
