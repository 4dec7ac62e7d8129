package com.belderia.idcardwallet;

/**
 * Ids of the bindable properties, as the data-binding compiler numbers them.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 2;
}
