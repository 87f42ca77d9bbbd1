package app.reminder.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.medication.AlarmReminder;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Room DAO of the LorbeRix table (one row per scheduled reminder alarm); LorbeRixDao_Impl is its
 * implementation and RenneVoDatabase hands it out as the RecordStore.
 */
@Dao
public interface LorbeRixDao extends RecordStore {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Override
    void insertAll(List<AlarmReminder> reminders);

    @Query("DELETE from LorbeRix")
    @Override
    void clear();

    @Query("SELECT * from LorbeRix")
    @Override
    List<AlarmReminder> getAll();

    @Query("SELECT * from LorbeRix")
    @Override
    Single<List<AlarmReminder>> observeAll();
}
