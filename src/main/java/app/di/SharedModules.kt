/*
 * Koin singletons for the skin data layer: one Room database and its DAO, one Retrofit instance
 * and its generated API, the download service, the skin config, and the repository that combines
 * them.
 */
package app.di

import androidx.room.Room
import app.skin.SkinDao
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mlskintools.configrefinebangbang.modskininjector.R
import mini.tools.mlskin.data.local.SkinDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import skin.download.SkinDownloadService
import skin.download.SkinDownloadServiceImpl
import skin.download.SkinPackApi
import skin.repo.SkinConfig
import skin.repo.SkinConfigImpl
import skin.repo.SkinRepo
import skin.repo.SkinRepoImpl

/**
 * The data layer: skin database, catalog API, downloads, skin settings and the skin repository.
 * The catalog base URL is the string setting catalog_base_url, or the Koin property of that name.
 */
object SharedModules {
    val module = module {
        // Built once under the file name skin.db; every DAO lookup shares this instance.
        single { Room.databaseBuilder(androidContext(), SkinDatabase::class.java, "skin.db").build() }
        single<SkinDao> { get<SkinDatabase>().skinDao() }
        // getProperty returns the Koin property when it is set, else the resource string;
        // Retrofit's baseUrl throws unless the URL ends in a slash.
        single {
            Retrofit.Builder()
                .baseUrl(getProperty("catalog_base_url", androidContext().getString(R.string.catalog_base_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        single<SkinPackApi> { get<Retrofit>().create(SkinPackApi::class.java) }
        single<SkinDownloadService> { SkinDownloadServiceImpl(androidContext()) }
        single<SkinConfig> { SkinConfigImpl(androidContext(), FirebaseRemoteConfig.getInstance()) }
        single<SkinRepo> { SkinRepoImpl(androidContext(), get(), get(), get(), get()) }
    }
}
