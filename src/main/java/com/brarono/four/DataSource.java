package com.brarono.four;

/**
 * Something that hands out a name and its bytes.
 */
interface DataSource {

    String getName();

    /**
     * The content that belongs to the name from getName.
     */
    byte[] getBytes();

}
