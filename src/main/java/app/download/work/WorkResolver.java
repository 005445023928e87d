/*
 * Acts as the resolver for a callback-to-future adapter. When a completer is attached, it reads
 * the download settings from the worker's input data and starts the download with a
 * CompletionCallback that holds both the worker and the completer. The callback is also returned,
 * and the adapter uses it as the debug label of the future.
 */
package app.download.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

/**
 * Reads the worker's input data and starts the download, completing the future through the callback.
 */
public final class WorkResolver implements CallbackToFutureAdapter.Resolver {

	public final DownloadWorker worker;

	public WorkResolver(DownloadWorker worker) {
		this.worker = worker;
	}

	@Override
	public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		DownloadWorker worker = this.worker;
		// Built before the download starts so that it can be passed as the last argument to
		// startDownload.
		CompletionCallback callback = new CompletionCallback(worker, completer);

		Data inputData = worker.getInputData();
		String downloadUrl = inputData.getString(StringDecoder.decodeString(new byte[]{}, 120));
		String outputFilepath = inputData.getString(Base64Decryptor.decodeString(new byte[]{}, 81));
		// Missing keys fall back to defaults: partial download off, one thread, one attempt, size
		// -1, and mobile data allowed; missing string keys give null.
		boolean enablePartialDownload = inputData.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 124), false);
		int downloadThreads = inputData.getInt(StringDecoder.decodeString(new byte[]{}, 17), 1);
		int maxAttempts = inputData.getInt(Base64Decryptor.decodeString(new byte[]{}, 230), 1);
		long expectedFileSize = inputData.getLong(Base64Decryptor.decodeString(new byte[]{}, 201), -1L);
		boolean allowMobile = inputData.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 111), true);
		String userAgent = inputData.getString(StringDecoder.decodeString(new byte[]{}, 13));
		String checksumStr = inputData.getString(Base64Decryptor.decodeString(new byte[]{}, 201));

		worker.startDownload(downloadUrl, outputFilepath, expectedFileSize, userAgent, checksumStr, enablePartialDownload, allowMobile, downloadThreads, maxAttempts, callback);
		return callback;
	}

}
