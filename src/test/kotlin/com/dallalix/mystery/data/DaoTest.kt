/*
 * Writes one config row and one area-tree row into an in-memory AppDatabase and reads each back,
 * so each value passes through its Room converters in both directions and must come back equal to
 * the object that was saved.
 */
package com.dallalix.mystery.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.local.entity.AreaTreeEntity
import com.dallalix.mystery.data.local.entity.ConfigEntity
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.remote.model.response.Dicts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The converters of the config and area-tree rows, against an in-memory AppDatabase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun configAndAreaTreeGoThroughTheirConverters() = runBlocking {
        // The non-default fields and the empty income list make any field lost in conversion show
        // up as an inequality.
        val config = ConfigResponse(dicts = Dicts(income = emptyList()), privacyPolicyUrl = "p", pointRedemptionRatio = "0.8")
        db.configDao().saveConfig(ConfigEntity(config = config))
        assertEquals(config, db.configDao().getConfig().first()?.config)
        // A two-level tree whose leaf has a null child list checks that both the nesting and the
        // null survive the round trip.
        val tree = listOf(AreaTree("广东省", "44", listOf(AreaTree("深圳市", "4403", null))))
        db.areaTreeDao().saveAreaTree(AreaTreeEntity(areaTree = tree))
        assertEquals(tree, db.areaTreeDao().getAreaTreeSync()?.areaTree)
    }
}
