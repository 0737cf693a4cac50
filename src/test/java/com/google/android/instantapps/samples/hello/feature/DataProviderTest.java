/*
 * Unit tests for DataProvider's catalogue. getProducts must return twenty products ordered by id 1
 * to 20, as a new list on each call, and getProduct must find ids in that range and throw
 * IndexOutOfBoundsException outside it.
 */
package com.google.android.instantapps.samples.hello.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.List;

import org.junit.Test;

public class DataProviderTest {

    private final DataProvider dataProvider = new DataProvider();

    @Test
    public void getProductsGivesTwentyInIdOrderAndANewListEachCall() {
        List<Product> products = dataProvider.getProducts();
        assertEquals(20, products.size());
        for (int i = 0; i < products.size(); i++) {
            assertEquals(i + 1, products.get(i).id);
        }
        // assertNotSame compares identity, so two calls must return distinct list objects even
        // when their contents are equal.
        assertNotSame(products, dataProvider.getProducts());
    }

    @Test
    public void getProductFindsById() {
        assertEquals(7, dataProvider.getProduct(7).id);
        assertEquals("Baseball Bats", dataProvider.getProduct(7).name);
    }

    @Test
    public void getProductOutsideTheCatalogueThrows() {
        // 0 and 21 sit just outside the range 1 to 20, so both edges are checked.
        for (int id : new int[] {0, 21}) {
            try {
                dataProvider.getProduct(id);
                // Reached only when no exception was thrown; AssertionError is not an
                // IndexOutOfBoundsException, so the catch below lets it fail the test.
                throw new AssertionError("id " + id + " gave a product");
            } catch (IndexOutOfBoundsException expected) {
                // expected
            }
        }
    }
}
