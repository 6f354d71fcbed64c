/*
 * Mutable progress record for one download, holding bytes done, total bytes and a state, plus a
 * reflection-based toString and conversion between the state enum and integer codes. stateToCode
 * and codeToState are inverses for all six states, so a state stored as an int reads back
 * unchanged.
 */
package com.renvozo.net;

import java.lang.reflect.Field;

public class DownloadInfo {
	public static enum DownloadState {
		FAILURE, SUCCESS, UNSTART, TRANSFERRING, START, INTERRUPT
	}

	public long position;
	public long total;
	public DownloadState state = DownloadState.UNSTART;

	public DownloadInfo(long position, long total) {
		this.position = position;
		this.total = total;
	}

	public DownloadInfo(long position, long total, DownloadState state) {
		this.position = position;
		this.total = total;
		this.state = state;
	}

	public DownloadInfo(DownloadState state) {
		this.state = state;
	}

	public void setProgress(long position, long total) {
		this.position = position;
		this.total = total;
	}

	public void setState(DownloadState state) {
		this.state = state;
	}

	/**
	 * Parameter order differs from the two-argument setProgress: total comes first here.
	 */
	public void setProgress(long total, long position,
			DownloadState state) {
		this.position = position;
		this.total = total;
		this.state = state;
	}

	@Override
	public String toString() {
		// Lists each declared field as name=value in the order getDeclaredFields reports them;
		// returns null if reflection throws.
		StringBuilder sb = new StringBuilder();
		try {
			Class<?> cl = getClass();
			Field[] fs = cl.getDeclaredFields();
			for (Field field : fs) {
				sb.append(field.getName() + "=" + field.get(this) + "  ");
			}

			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * FAILURE falls through to default and maps to 0, which codeToState reads back as FAILURE; a
	 * null state throws NullPointerException at the switch.
	 */
	public static int stateToCode(DownloadState state) {
		int code = 0;

		switch (state) {
		case UNSTART:
			code = 2;
			break;

		case START:
			code = 4;
			break;

		case TRANSFERRING:
			code = 3;
			break;

		case INTERRUPT:
			code = 5;
			break;

		case SUCCESS:
			code = 1;
			break;

		default:
			break;
		}

		return code;
	}

	/**
	 * Codes outside 0 to 5 yield UNSTART rather than an error.
	 */
	public static DownloadState codeToState(int code) {
		DownloadState ds = DownloadState.UNSTART;

		switch (code) {
		case 0:
			ds = DownloadState.FAILURE;
			break;

		case 1:
			ds = DownloadState.SUCCESS;
			break;

		case 2:
			ds = DownloadState.UNSTART;
			break;

		case 3:
			ds = DownloadState.TRANSFERRING;
			break;

		case 4:
			ds = DownloadState.START;
			break;

		case 5:
			ds = DownloadState.INTERRUPT;
			break;
		default:
			break;
		}

		return ds;
	}
}
