/*
 * Both Parcelable halves must read and write the same fields in the same order; here that list is
 * empty, so a new instance is made for every parcel.
 */
package br.com.dranomex.newland.newlandservice.rfreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of URFReader.exchangeApdu. The reader only writes it with writeToParcel and rebuilds it
 * with CREATOR; nothing reads its content, so it carries none and its parcel is empty on both
 * sides.
 */
public class ApduResponse implements Parcelable {

	public static final Parcelable.Creator<ApduResponse> CREATOR = new Parcelable.Creator<ApduResponse>() {
		@Override
		public ApduResponse createFromParcel(Parcel source) {
			return new ApduResponse();
		}

		@Override
		public ApduResponse[] newArray(int size) {
			return new ApduResponse[size];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
