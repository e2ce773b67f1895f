/*
 * Checked exception that carries the Product already present, so whoever catches it can read it
 * back through getProduct.
 */
package it.belsario.intellilist.ui.exception;

import it.belsario.intellilist.models.Product;

public class ProductAlreadyExistsException extends Exception {

    private final Product product;

    public ProductAlreadyExistsException(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
