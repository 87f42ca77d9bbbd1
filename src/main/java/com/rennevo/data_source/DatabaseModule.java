package com.rennevo.data_source;

import android.content.Context;

import androidx.room.Room;

/**
 * Opens the app's Room database. Version 5; a store written by an older version is brought up to
 * date step by step through Migration1To2 .. Migration4To5.
 */
public class DatabaseModule {

    static final String DATABASE_NAME = "RenneVo.db";

    public RenneVoDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), RenneVoDatabase.class, DATABASE_NAME)
                .addMigrations(
                        new Migration1To2(),
                        new Migration2To3(),
                        new Migration3To4(),
                        new Migration4To5())
                .build();
    }
}
