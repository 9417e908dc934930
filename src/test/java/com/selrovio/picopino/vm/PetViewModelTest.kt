package com.selrovio.picopino.vm

import com.selrovio.picopino.TestServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PetViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun addedPetShowsInPetList() {
        val userId = loginAs("13800000104")
        val vm = PetViewModel()
        val added = scope.collectNonNull(vm.addPetSuccessState)
        val lists = scope.collectNonNull(vm.getPetListState)

        vm.addPet("团子", "", 1, "2023-05-01", 1, "柯基")
        assertTrue(TestServer.waitUntil { added.isNotEmpty() })
        vm.getPetList(userId.toString())
        assertTrue(TestServer.waitUntil { lists.isNotEmpty() })

        assertEquals("团子", added[0].name)
        assertEquals(listOf(added[0].id), lists[0].map { it.id })
        assertEquals("柯基", lists[0][0].breedName)
    }
}
