package com.belderia.idcardwallet.utils;

/**
 * Holds no state or behavior.
 */
public class AppOpenManager {
}
