package cz.ralnono.zenid.sdk;

/**
 * Immutable after build(). Instances can only be created through Builder.
 */
public final class DocumentPictureSettings {

	public static final int DEFAULT_TIME_TO_BLUR_MAX_TOLERANCE_IN_SECONDS = 10;

	/**
	 * These are Boolean objects, but the constructor only takes primitives, so they are never null
	 * and the getters' unboxing cannot throw.
	 */
	private final Boolean enableAimingCircle;
	private final Boolean showTimer;
	private final Boolean drawOutline;

	public boolean isDrawOutline() {
		return drawOutline;
	}

	/**
	 * @return whether the aiming circle is enabled
	 */
	public boolean isEnableAimingCircle() {
		return enableAimingCircle;
	}

	/**
	 * @return whether the timer is drawn in UI
	 */
	public boolean isShowTimer() {
		return showTimer;
	}

	private DocumentPictureSettings(
			final boolean enableAimingCircle,
			final boolean showTimer,
			final boolean drawOutline)
	{
		this.enableAimingCircle = enableAimingCircle;
		this.showTimer = showTimer;
		this.drawOutline = drawOutline;
	}

	/**
	 * Every flag starts as true, so build() on a fresh Builder turns every UI element on.
	 */
	public static class Builder {

		private boolean enableAimingCircle;
		private boolean showTimer;
		private boolean drawOutline;

		public Builder() {
			this.enableAimingCircle = true;
			this.showTimer = true;
			this.drawOutline = true;
		}

		public DocumentPictureSettings build() {
			return new DocumentPictureSettings(
					enableAimingCircle, showTimer, drawOutline);
		}

		/**
		 * This flag enables / disables drawing of outline in UI (default true)
		 *
		 * @param {boolean} x boolean value
		 */
		public Builder drawOutline(boolean x) {
			drawOutline = x;
			return this;
		}

		/**
		 * Enables or disables the aiming circle (default true)
		 *
		 * @param {boolean} x boolean value
		 */
		public Builder enableAimingCircle(boolean x) {
			enableAimingCircle = x;
			return this;
		}

		/**
		 * This flag enables / disables drawing of timer in UI (default true)
		 *
		 * @param {boolean} x boolean value
		 */
		public Builder showTimer(boolean x) {
			showTimer = x;
			return this;
		}

	}

}
