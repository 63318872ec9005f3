package app.coroutine

import kotlinx.coroutines.Deferred

class ChannelReceiver(private val channel: Deferred<Boolean>) {
    suspend fun run(): Boolean = channel.await()
}
