package it.belsario.intellilist.persistance;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Card;

import java.util.List;

/**
 * DAO for loyalty cards. Single and Maybe results run their query only when subscribed.
 */
@Dao
public interface CardDao {

    /**
     * Cards flagged deleted are left out, so a soft-deleted card drops out of the screen until the
     * flag is cleared again.
     */
    @Query("SELECT * FROM Card WHERE deleted = 0 ORDER BY priority")
    LiveData<List<Card>> selectAll();

    @Insert
    Single<Long> insert(Card card);

    @Insert
    Single<long[]> insert(List<Card> cards);

    @Update
    Single<Integer> update(Card card);

    @Update
    Single<Integer> update(List<Card> cards);

    @Delete
    Single<Integer> delete(Card card);

    @Query("SELECT * FROM Card WHERE name = :name")
    Maybe<Card> selectByName(String name);

    /**
     * The priority for a new card: one above the highest stored, 1 on an empty table.
     */
    @Query("SELECT IFNULL(MAX(priority), 0) + 1 FROM Card")
    Single<Integer> selectMaxPriority();
}
