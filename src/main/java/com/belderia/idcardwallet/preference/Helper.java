/*
 * Holds one public mutable static string, kept only in memory for the process lifetime.
 */
package com.belderia.idcardwallet.preference;

public class Helper {


    public static String pwd_string;

}
