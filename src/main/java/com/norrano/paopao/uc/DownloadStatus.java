package com.norrano.paopao.uc;

/**
 * Connection states come first, then download progress and outcomes.
 */
enum DownloadStatus { 
	NotConnected,
	Connecting,
	Connected,
	Downloading, // download active
	Complete, // download complete
	Error, // download error
	Canceled, // download canceled
	SettingsChanged
}
