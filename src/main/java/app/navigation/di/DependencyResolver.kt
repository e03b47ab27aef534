package app.navigation.di

/**
 * A destination's dependency container as a nav host builder sees it; DependencyRegistry is the one
 * that registers and resolves. (The navigation library's own builder interface is sealed.)
 */
interface DependencyResolver<T>
