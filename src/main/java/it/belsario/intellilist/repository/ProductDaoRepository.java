/*
 * Passes IProductRepository calls to the injected ProductDao. insert, the single update and delete
 * first set msec to the current time on the given product, changing the caller's object at call
 * time. The list update and the queries pass straight through.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.persistance.ProductDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductDaoRepository implements IProductRepository {

    private final ProductDao productDao;

    @Inject
    public ProductDaoRepository(ProductDao productDao) {
        this.productDao = productDao;
    }

    @Override
    public Single<Long> insert(Product product) {
        product.setMsec(System.currentTimeMillis());
        return productDao.insert(product);
    }

    @Override
    public Single<Integer> update(Product product) {
        product.setMsec(System.currentTimeMillis());
        return productDao.update(product);
    }

    @Override
    public Single<Integer> update(List<Product> products) {
        // Products in this list are not restamped and keep their current msec.
        return productDao.update(products);
    }

    @Override
    public Single<Integer> delete(Product product) {
        // Delete also stamps msec, so afterwards the caller's product carries the time of this
        // call.
        product.setMsec(System.currentTimeMillis());
        return productDao.delete(product);
    }

    @Override
    public LiveData<List<JoinProductDepartment>> selectAll() {
        // This returns product rows joined with department data, as the DAO provides them, not
        // bare Product objects.
        return productDao.selectAll();
    }

    @Override
    public Maybe<Product> selectByExactName(String name) {
        return productDao.selectByExactName(name);
    }

    @Override
    public Maybe<List<Long>> selectIdsWithPicture() {
        return productDao.selectIdsWithPicture();
    }

    @Override
    public Maybe<Product> selectById(long productId) {
        return productDao.selectById(productId);
    }
}
