/*
 * Declares the four screen view models for Koin. Each get() resolves one constructor argument by
 * type from the loaded definitions, and a missing definition fails only when that view model is
 * first created.
 */
package di

import app.routemap.RouteMapViewModel
import businfo.BusInfoViewModel
import businfo.HomeViewModel
import favorite.FavoriteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screens' view models, each with the constructor it declares.
 */
object UiModules {
    private val uiModule = module {
        viewModel { HomeViewModel(get(), get(), get()) }
        viewModel { BusInfoViewModel(get(), get(), get(), get()) }
        viewModel { RouteMapViewModel(get(), get(), get(), get()) }
        viewModel { FavoriteViewModel(get(), get()) }
    }

    fun getModule(): Module = uiModule
}
