/*
 * Immutable catalogue entry whose four public final fields are set once by the constructor and
 * read directly by callers.
 */
package com.google.android.instantapps.samples.hello.feature;

public class Product {

    public final int id;
    public final String name;
    public final String details;
    public final String imageUrl;

    public Product(int id, String name, String details, String imageUrl) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.imageUrl = imageUrl;
    }
}
