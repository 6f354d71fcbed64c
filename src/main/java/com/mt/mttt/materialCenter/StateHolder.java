/*
 * Holds one download state and converts between the states and integer codes: FAIL 0, SUCESS 1,
 * UNLOAD 2, LOADING 3. For these four codes the two conversions undo each other.
 */
package com.mt.mttt.materialCenter;

public class StateHolder {
	private DownloadState state;

	public static enum DownloadState {
		DOWNLOAD_STATE_FAIL, DOWNLOAD_STATE_SUCESS, DOWNLOAD_STATE_UNLOAD, DOWNLOAD_STATE_LOADING;

		boolean isFail() {
			return this == DOWNLOAD_STATE_FAIL;
		}

		boolean isSuccess() {
			return this == DOWNLOAD_STATE_SUCESS;
		}

		boolean isLoading() {
			return this == DOWNLOAD_STATE_LOADING;
		}

		boolean isUnload() {
			return this == DOWNLOAD_STATE_UNLOAD;
		}
	}

	public DownloadState getState() {
		return state;
	}

	public void setState(DownloadState state) {
		this.state = state;
	}

	public static int stateToCode(DownloadState state) {
		// Starts at 2 so UNLOAD falls through to the default. A null state throws
		// NullPointerException at the switch.
		int ret = 2;
		switch (state) {
		case DOWNLOAD_STATE_FAIL:
			ret = 0;
			break;
		case DOWNLOAD_STATE_SUCESS:
			ret = 1;
			break;
		case DOWNLOAD_STATE_LOADING:
			ret = 3;
			break;
		default:
			break;
		}
		return ret;
	}

	public static DownloadState codeToState(int code) {
		// Any code outside 0 to 3, e.g. -1 or 7, gives UNLOAD.
		DownloadState ret = DownloadState.DOWNLOAD_STATE_UNLOAD;
		switch (code) {
		case 0:
			ret = DownloadState.DOWNLOAD_STATE_FAIL;
			break;
		case 1:
			ret = DownloadState.DOWNLOAD_STATE_SUCESS;
			break;
		case 2:
			ret = DownloadState.DOWNLOAD_STATE_UNLOAD;
			break;
		case 3:
			ret = DownloadState.DOWNLOAD_STATE_LOADING;
			break;
		default:
			break;
		}
		return ret;
	}
}
