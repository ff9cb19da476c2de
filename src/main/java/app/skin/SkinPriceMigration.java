package app.skin;

import androidx.annotation.NonNull;

import l1.a_2;

import p1.c_2;

/**
 * Add the price column
 * */
public final class SkinPriceMigration extends a_2 {
    public SkinPriceMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void a(@NonNull c_2 database) {
        // Existing rows get NULL, which the skin list queries read as a null price.
        database.X("ALTER TABLE `skin` ADD COLUMN `price` REAL DEFAULT NULL");
    }
}
