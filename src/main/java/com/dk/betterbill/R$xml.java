package com.dk.betterbill;

/**
 * XML resource ids for backup, data extraction, network configuration and paths files.
 */
public final class R$xml {
  public static int backup_rules = 0x7f150001;

  public static int data_extraction_rules = 0x7f150002;

  public static int network_config = 0x7f150003;

  public static int paths = 0x7f150004;

  private R$xml() {
  }
}
