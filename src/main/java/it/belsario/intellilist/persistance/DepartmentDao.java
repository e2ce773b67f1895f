package it.belsario.intellilist.persistance;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Department;

import java.util.List;

/**
 * DAO for departments. Inserts keep an explicit id (the fallback department -1); an id of 0 gets
 * a new one.
 */
@Dao
public interface DepartmentDao {

    /**
     * Hidden departments are included, departments flagged deleted are not.
     */
    @Query("SELECT * FROM Department WHERE deleted = 0 ORDER BY priority")
    LiveData<List<Department>> selectAll();

    @Query("SELECT * FROM Department WHERE visibility = 1 AND deleted = 0 ORDER BY priority")
    LiveData<List<Department>> selectAllVisible();

    @Insert
    Single<Long> insert(Department department);

    @Insert
    Single<long[]> insert(List<Department> departments);

    @Update
    Single<Integer> update(Department department);

    @Update
    Single<Integer> update(List<Department> departments);

    @Delete
    Single<Integer> delete(Department department);

    /**
     * Case-sensitive and without a visibility filter, so "" finds the hidden fallback department.
     */
    @Query("SELECT * FROM Department WHERE name = :name")
    Maybe<Department> selectByExactName(String name);

    @Query("SELECT id FROM Department WHERE picture IS NOT NULL")
    Maybe<List<Long>> selectIdsWithPicture();

    /**
     * The priority for a new department: one above the highest stored, 1 on an empty table.
     */
    @Query("SELECT IFNULL(MAX(priority), 0) + 1 FROM Department")
    Single<Integer> selectMaxPriority();

    @Query("SELECT * FROM Department WHERE id = :id")
    Maybe<Department> selectById(long id);
}
