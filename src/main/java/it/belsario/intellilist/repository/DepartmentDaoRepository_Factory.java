/*
 * Dagger factory that supplies DepartmentDaoRepository instances. It keeps the Provider of
 * DepartmentDao handed to create or to the constructor. Each get() call pulls a DAO from that
 * provider and passes it to newInstance, so every call yields a new repository rather than a kept
 * one.
 */
package it.belsario.intellilist.repository;

import dagger.internal.Factory;

import it.belsario.intellilist.persistance.DepartmentDao;

import javax.inject.Provider;

public final class DepartmentDaoRepository_Factory implements Factory<DepartmentDaoRepository> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public DepartmentDaoRepository_Factory(Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public DepartmentDaoRepository get() {
    return newInstance(departmentDaoProvider.get());
  }

  public static DepartmentDaoRepository_Factory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new DepartmentDaoRepository_Factory(departmentDaoProvider);
  }

  public static DepartmentDaoRepository newInstance(DepartmentDao departmentDao) {
    return new DepartmentDaoRepository(departmentDao);
  }
}
