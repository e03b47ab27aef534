/*
 * The states a tour download can be in, failure included.
 */
package app.download

enum class DownloadStatus { IDLE, IN_PROGRESS, COMPLETED, FAILED }
