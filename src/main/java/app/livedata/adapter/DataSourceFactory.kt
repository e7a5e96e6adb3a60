package app.livedata.adapter

/**
 * A source of the app's data sources; view models are built with one.
 */
interface DataSourceFactory
