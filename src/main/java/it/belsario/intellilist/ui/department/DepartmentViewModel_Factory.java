/*
 * Builds DepartmentViewModel for Dagger from seven providers, one for each constructor argument.
 * The providers are stored unresolved when the factory is made, so nothing is built until get is
 * called. Each get asks every provider again and creates a new view model, so whether the
 * arguments are shared between view models depends on how each provider is bound. The static
 * create wraps providers in a factory. The static newInstance builds a view model from arguments
 * that are already resolved.
 */
package it.belsario.intellilist.ui.department;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.usecase.department.DeleteDepartmentUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentVirtuallyUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentUseCase;

import javax.inject.Provider;

public final class DepartmentViewModel_Factory implements Factory<DepartmentViewModel> {
  private final Provider<DepartmentDaoRepository> departmentDaoRepositoryProvider;

  private final Provider<InsertDepartmentIfNotExistsUseCase> insertDepartmentIfNotExistsUseCaseProvider;

  private final Provider<UpdateDepartmentIfNotExistsUseCase> updateDepartmentIfNotExistsUseCaseProvider;

  private final Provider<DeleteDepartmentVirtuallyUseCase> deleteDepartmentVirtuallyUseCaseProvider;

  private final Provider<UpdateDepartmentUseCase> updateDepartmentUseCaseProvider;

  private final Provider<DeleteDepartmentUseCase> deleteDepartmentUseCaseProvider;

  private final Provider<SelectAllVisibleDepartmentsUseCase> selectAllVisibleDepartmentsUseCaseProvider;

  /**
   * Only stores the providers. No provider is called here, so building the factory never builds a
   * dependency.
   */
  public DepartmentViewModel_Factory(
      Provider<DepartmentDaoRepository> departmentDaoRepositoryProvider,
      Provider<InsertDepartmentIfNotExistsUseCase> insertDepartmentIfNotExistsUseCaseProvider,
      Provider<UpdateDepartmentIfNotExistsUseCase> updateDepartmentIfNotExistsUseCaseProvider,
      Provider<DeleteDepartmentVirtuallyUseCase> deleteDepartmentVirtuallyUseCaseProvider,
      Provider<UpdateDepartmentUseCase> updateDepartmentUseCaseProvider,
      Provider<DeleteDepartmentUseCase> deleteDepartmentUseCaseProvider,
      Provider<SelectAllVisibleDepartmentsUseCase> selectAllVisibleDepartmentsUseCaseProvider) {
    this.departmentDaoRepositoryProvider = departmentDaoRepositoryProvider;
    this.insertDepartmentIfNotExistsUseCaseProvider = insertDepartmentIfNotExistsUseCaseProvider;
    this.updateDepartmentIfNotExistsUseCaseProvider = updateDepartmentIfNotExistsUseCaseProvider;
    this.deleteDepartmentVirtuallyUseCaseProvider = deleteDepartmentVirtuallyUseCaseProvider;
    this.updateDepartmentUseCaseProvider = updateDepartmentUseCaseProvider;
    this.deleteDepartmentUseCaseProvider = deleteDepartmentUseCaseProvider;
    this.selectAllVisibleDepartmentsUseCaseProvider = selectAllVisibleDepartmentsUseCaseProvider;
  }

  @Override
  public DepartmentViewModel get() {
    // Resolves each provider in constructor order and hands the results to newInstance. If any
    // provider fails, get fails before a view model exists.
    return newInstance(departmentDaoRepositoryProvider.get(), insertDepartmentIfNotExistsUseCaseProvider.get(), updateDepartmentIfNotExistsUseCaseProvider.get(), deleteDepartmentVirtuallyUseCaseProvider.get(), updateDepartmentUseCaseProvider.get(), deleteDepartmentUseCaseProvider.get(), selectAllVisibleDepartmentsUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, giving callers a static way to build the factory without
   * naming the constructor.
   */
  public static DepartmentViewModel_Factory create(
      Provider<DepartmentDaoRepository> departmentDaoRepositoryProvider,
      Provider<InsertDepartmentIfNotExistsUseCase> insertDepartmentIfNotExistsUseCaseProvider,
      Provider<UpdateDepartmentIfNotExistsUseCase> updateDepartmentIfNotExistsUseCaseProvider,
      Provider<DeleteDepartmentVirtuallyUseCase> deleteDepartmentVirtuallyUseCaseProvider,
      Provider<UpdateDepartmentUseCase> updateDepartmentUseCaseProvider,
      Provider<DeleteDepartmentUseCase> deleteDepartmentUseCaseProvider,
      Provider<SelectAllVisibleDepartmentsUseCase> selectAllVisibleDepartmentsUseCaseProvider) {
    return new DepartmentViewModel_Factory(departmentDaoRepositoryProvider, insertDepartmentIfNotExistsUseCaseProvider, updateDepartmentIfNotExistsUseCaseProvider, deleteDepartmentVirtuallyUseCaseProvider, updateDepartmentUseCaseProvider, deleteDepartmentUseCaseProvider, selectAllVisibleDepartmentsUseCaseProvider);
  }

  /**
   * Calls the constructor directly and bypasses the providers, for a caller that already holds all
   * seven dependencies.
   */
  public static DepartmentViewModel newInstance(DepartmentDaoRepository departmentDaoRepository,
      InsertDepartmentIfNotExistsUseCase insertDepartmentIfNotExistsUseCase,
      UpdateDepartmentIfNotExistsUseCase updateDepartmentIfNotExistsUseCase,
      DeleteDepartmentVirtuallyUseCase deleteDepartmentVirtuallyUseCase,
      UpdateDepartmentUseCase updateDepartmentUseCase,
      DeleteDepartmentUseCase deleteDepartmentUseCase,
      SelectAllVisibleDepartmentsUseCase selectAllVisibleDepartmentsUseCase) {
    return new DepartmentViewModel(departmentDaoRepository, insertDepartmentIfNotExistsUseCase, updateDepartmentIfNotExistsUseCase, deleteDepartmentVirtuallyUseCase, updateDepartmentUseCase, deleteDepartmentUseCase, selectAllVisibleDepartmentsUseCase);
  }
}
