/*
 * Builds the remote use cases for the virtual assistant. Each getter wires a new remote data
 * source, made from the given dependencies, into a new repository and then into the matching use
 * case implementation. The object keeps no state and caches nothing, so the getters can be called
 * in any order and repeated calls give separate chains.
 */
package com.garmeren.mobrix.virtualassistant.remote

import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.remote.dataSources.VARemoteDataSourceImpl
import com.garmeren.mobrix.virtualassistant.remote.repo.VARepositoryImpl
import com.garmeren.mobrix.virtualassistant.remote.useCases.GetConversationHistoryUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.GetConversationHistoryUseCaseImpl
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCaseImpl
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCaseImpl

internal object VAUseCaseProvider {
    fun getInitializationUseCase(dependencies: ConversationOrchestratorDependencies): InitializationUseCase {
        // Construction runs inside out: the data source takes the dependencies, the repository
        // wraps the data source, and the use case wraps the repository.
        return InitializationUseCaseImpl(VARepositoryImpl(VARemoteDataSourceImpl(dependencies)))
    }

    fun getConversationHistoryUseCase(dependencies: ConversationOrchestratorDependencies): GetConversationHistoryUseCase {
        return GetConversationHistoryUseCaseImpl(VARepositoryImpl(VARemoteDataSourceImpl(dependencies)))
    }

    fun getSendVisitorMessageUseCase(dependencies: ConversationOrchestratorDependencies): SendVisitorMessageUseCase {
        return SendVisitorMessageUseCaseImpl(VARepositoryImpl(VARemoteDataSourceImpl(dependencies)))
    }
}
