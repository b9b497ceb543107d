/*
 * Builds one shared Room database over the reciter, surah, chapter-text and verse tables, and
 * hands out the two DAOs. Calling PriviviaDatabase(context) returns the cached instance, or builds
 * it once under a lock. When Room wipes the tables, a preference flag is set so the reciter list
 * is downloaded again.
 */
package privivia.com.kuranishqip.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import privivia.com.kuranishqip.data.db.dao.ReciterDao
import privivia.com.kuranishqip.data.db.dao.SureTextDao
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.data.db.entity.SureText
import privivia.com.kuranishqip.data.db.entity.Verse
import privivia.com.kuranishqip.data.preference.PreferenceHelper

/**
 * Changing any entity needs a higher version. With no migration, an older database is rebuilt
 * empty and the reciters are fetched again at the next start.
 */
@Database(entities = [Reciter::class, Surah::class, SureText::class, Verse::class],
    exportSchema = false, version = 2)
abstract class PriviviaDatabase : RoomDatabase() {
    abstract fun reciterDao(): ReciterDao
    abstract fun sureTextDao(): SureTextDao

    companion object {

        // For Singleton instantiation
        @Volatile private var instance: PriviviaDatabase? = null
        /**
         * Monitor guarding the one-time build, so two threads that both see a null instance cannot
         * each open a database.
         */
        private val LOCK = Any()

        /**
         * The volatile read outside the lock skips locking once the database is built. The second
         * check inside stops a thread that waited on the lock from building a second copy.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Opens the file reciters.db with the application context rather than the context passed
         * in.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext,
                PriviviaDatabase::class.java, "reciters.db")
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    // Runs after Room drops and recreates the tables, so the download flag is set
                    // only when stored data was lost, not on a normal open.
                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) =
                        PreferenceHelper.setShouldDownloadReciters(context, true)
                })
                .build()

    }
}
