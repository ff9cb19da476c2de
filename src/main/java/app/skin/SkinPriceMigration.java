/*
 * Room migration that adds a nullable REAL price column to the skin table between the versions
 * passed in.
 */
package app.skin;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Add the price column
 * */
public final class SkinPriceMigration extends Migration {
    public SkinPriceMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Existing rows get NULL as their price.
        database.execSQL("ALTER TABLE `skin` ADD COLUMN `price` REAL DEFAULT NULL");
    }
}
