package com.galdelia.pulze247.util;

/**
 * Request codes passed to permission prompts. Each must be unique so the result callback can tell
 * which request it came from.
 */
public class MarshmallowIntentId {
    /*
   ROM allows prompting dialog screen for having ACCESS_CONTACTS Permission from system.
    */
    public static final int ACCESS_CONTACTS_INTENT_ID = 1;

    /*
  ROM allows prompting dialog screen for having WRITE_EXTERNAL_STORAGE Permission from system.
   */
    public static final int ACESS_WRITE_External=2;
}
