/*
 * Implements a two-argument suspend lambda, bound to a Camera2 instance, that writes a face
 * feature's rectangle into the FACE_FEATURE stage label and then calls Camera2.updateStatus,
 * suspending if that call suspends. Each of the four members packs its arguments into an array and
 * calls dispatch, which computes a branch number from the key, salt and receiver hash and runs the
 * matching private implementation. A call goes through the untyped invoke, then the typed invoke,
 * then create, then invokeSuspend. The fields feature and label carry the captured argument and
 * the resume point between invokeSuspend calls. The companion counters are shared by all
 * instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "DIVISION_BY_ZERO")

package com.jallelor.sdk.constant

import android.graphics.RectF
import com.jallelor.sdk.face.model.FaceFeature
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Keeps the outer Camera2 for its stage labels and status updates. Arity 2 in the SuspendLambda
 * constructor matches Function2, so p1 is the feature and p2 the continuation.
 */
internal class FeatureSuspendLambda(private val outer: Camera2, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * Captured first argument, stored untyped by create and cast to FaceFeature only when
   * invokeSuspend runs label 0, so a wrong type fails there with ClassCastException, not at
   * creation.
   */
  private var feature: Any? = null
  /**
   * Resume point: 0 before the first step, 1 once updateStatus has been called. The only
   * assignment in this class sets it to 1, and any other value makes invokeSuspend throw
   * IllegalStateException.
   */
  private var label: Int = 0

  /**
   * Typed entry: builds a fresh instance for this feature and continuation and runs its first
   * step, returning Unit or COROUTINE_SUSPENDED.
   */
  private fun invokeFeature(feature: FaceFeature?, continuation: Continuation<Unit>?): Any? {
      return dispatch(arrayOf<Any?>(this, feature, continuation), -2081772486, 2081772487, System.identityHashCode(this))
  }

  /**
   * Makes a new instance sharing outer, with completion as its continuation and value stored in
   * feature. The receiver is not reused, so every created instance starts at label 0.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return dispatch(arrayOf<Any?>(this, value, completion), -1003894681, 1003894681, System.identityHashCode(this)) as Continuation<Unit>
  }

  /**
   * Untyped Function2 entry; casts p1 and p2 and forwards to the typed invoke.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
      return dispatch(arrayOf<Any?>(this, p1, p2), -1336275189, 1336275192, System.identityHashCode(this))
  }

  /**
   * Advances the state machine by one step with the value the coroutine is resumed with.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
      return dispatch(arrayOf<Any?>(this, result), 1464696041, -1464696039, System.identityHashCode(this))
  }

  companion object {
      /**
       * Written by most paths from arithmetic on flowSeed, reduced with % 128.
       */
      private var flowState = 1
      /**
       * Read as the seed by every implementation but written only by invokeBridge, which derives
       * it from flowState.
       */
      private var flowSeed = 0

      // Runs the member selected by the key pair: create, the typed invoke, invokeSuspend or the invoke bridge.
      @JvmStatic
      fun dispatch(args: Array<Any?>, key: Int, salt: Int, hash: Int): Any? {
          val invertedSalt = salt.inv()
          // Combines key, inverted salt and hash with AND, OR and NOT terms and fixed multipliers
          // into a branch number. Only these three inputs are read, and no field is involved.
          val target = key * -963 - 964 + salt * 965 + (key.inv() or (invertedSalt or hash).inv()) * -964 + ((key or invertedSalt).inv() or (hash.inv() or invertedSalt).inv()) * -964
          val outcome: Any?
          if (target != 1) {
              // Target 1 runs the typed invoke, 2 runs invokeSuspend and 3 runs the untyped
              // bridge. Every other value falls through to create, so an unmatched key pair builds
              // an instance instead of failing.
              if (target != 2) {
                  if (target != 3) {
                      // The create path expects the receiver, the captured value and the
                      // completion in that order; the completion cast allows null.
                      val source = args[0] as FeatureSuspendLambda
                      val value = args[1]
                      val continuation = args[2] as Continuation<Any?>?
                      val created = FeatureSuspendLambda(source.outer, continuation)
                      outcome = created
                      // feature is set after the constructor, so the new instance starts with
                      // label 0 and this value.
                      created.feature = value
                      val seed = flowSeed
                      val masked = seed and 0x3f
                      val next = masked - (-(-((seed xor 0x3f) or masked))).inv() - 1
                      flowState = next % 128
                      val parity = next % 2
                  } else {
                      outcome = invokeBridge(args)
                  }
              } else {
                  outcome = invokeSuspendImpl(args)
              }
          } else {
              outcome = invokeFeatureImpl(args)
          }
          return outcome
      }

      /**
       * Typed invoke: never runs the receiver's own state machine. It always creates a new
       * instance through dispatch and resumes that instance.
       */
      private fun invokeFeatureImpl(args: Array<Any?>): Any? {
          val self = args[0] as FeatureSuspendLambda
          val feature = args[1] as FaceFeature?
          val continuation = args[2] as Continuation<*>?
          val seed = flowSeed
          val next = ((seed or 0x75) shl 1) - (seed xor 0x75)
          flowState = next % 128
          val branch = if (next % 2 == 0) 56 else 34
          val createArgs = arrayOf<Any?>(self, feature, continuation)
          val identityHashCode = System.identityHashCode(self)
          // Both branches perform the same create-then-resume sequence; this branch returns what
          // invokeSuspend returns.
          if (branch != 56) {
              val resumeArgs = arrayOfNulls<Any?>(2)
              // Routes through create with the same key pair that the create override uses; the
              // double cast requires the result to be a FeatureSuspendLambda.
              val created = dispatch(createArgs, -1003894681, 1003894681, identityHashCode) as Continuation<*> as FeatureSuspendLambda
              resumeArgs[0] = created
              // Result.success(Unit) is the resume value for the first step. Label 0 uses it only
              // for throwOnFailure, which passes.
              resumeArgs[1] = Result.success(Unit)
              return dispatch(resumeArgs, 1464696041, -1464696039, System.identityHashCode(created))
          }
          val resumeArgs = arrayOfNulls<Any?>(2)
          val created = dispatch(createArgs, -1003894681, 1003894681, identityHashCode) as Continuation<*> as FeatureSuspendLambda
          resumeArgs[0] = created
          resumeArgs[1] = Result.success(Unit)
          dispatch(resumeArgs, 1464696041, -1464696039, System.identityHashCode(created))
          throw NullPointerException()
      }

      private fun invokeSuspendImpl(args: Array<Any?>): Any? {
          val fallback = 0
          val self = args[0] as FeatureSuspendLambda
          // args[1] is the Result handed to invokeSuspend; the cast is unchecked.
          val result = args[1] as Result<Any?>
          val seed = flowSeed
          val masked = seed and 0x61
          val next = masked - ((seed xor 0x61) or masked).inv() - 1
          flowState = next % 128
          val suspended: Any
          val label: Int
          if ((if (next % 2 == 0) 0 else 1) != 1) {
              suspended = COROUTINE_SUSPENDED
              label = self.label
              val quotient = 82 / 0
          } else {
              // The marker is kept so it can be compared with updateStatus's return value.
              suspended = COROUTINE_SUSPENDED
              label = self.label
          }
          // Label 1 means updateStatus suspended and has now resumed this lambda. A failure from
          // it is rethrown; otherwise control falls through to return Unit.
          if (label == 1) {
              result.throwOnFailure()
              val resumeSeed = flowSeed
              val resumeMasked = resumeSeed and 0x17
              val resumeMixed = -(-((resumeSeed xor 0x17) or resumeMasked))
              val resumeNext = ((resumeMasked or resumeMixed) shl 1) - (resumeMixed xor resumeMasked)
              flowState = resumeNext % 128
              val resumeParity = resumeNext % 2
          } else if (label != 0) {
              // Builds the message one character at a time. Each entry is a constant XOR or
              // derives from an entry set earlier, so the order of these assignments matters.
              val errorChars = CharArray(47)
              errorChars[26] = (0xfffff925.toInt() xor 0xfffff94b.toInt()).toChar()
              errorChars[4] = (errorChars[26].code xor 0x4e).toChar()
              errorChars[18] = (errorChars[4].code xor 0x45).toChar()
              errorChars[39] = (errorChars[26].code xor 1).toChar()
              errorChars[28] = (errorChars[4].code xor 0x4f).toChar()
              errorChars[10] = (errorChars[26].code xor 0xb).toChar()
              errorChars[34] = (errorChars[28].code xor 6).toChar()
              errorChars[46] = (errorChars[28].code xor 0xa).toChar()
              errorChars[13] = (errorChars[28].code xor 2).toChar()
              errorChars[37] = (errorChars[26].code xor 0x4e).toChar()
              errorChars[7] = (errorChars[28].code xor 0x4f).toChar()
              errorChars[16] = (errorChars[34].code xor 0x49).toChar()
              errorChars[20] = (errorChars[26].code xor 1).toChar()
              errorChars[35] = (errorChars[39].code xor 0x1b).toChar()
              errorChars[32] = (errorChars[28].code xor 0x4f).toChar()
              errorChars[24] = (errorChars[32].code xor 7).toChar()
              errorChars[19] = (errorChars[13].code xor 0xb).toChar()
              errorChars[42] = (errorChars[16].code xor 0x55).toChar()
              errorChars[21] = (errorChars[42].code xor 7).toChar()
              errorChars[0] = (errorChars[37].code xor 0x43).toChar()
              errorChars[27] = (errorChars[42].code xor 3).toChar()
              errorChars[12] = (errorChars[18].code xor 0x10).toChar()
              errorChars[6] = (errorChars[18].code xor 0xa).toChar()
              errorChars[38] = (errorChars[26].code xor 0xd).toChar()
              errorChars[45] = (errorChars[46].code xor 0xb).toChar()
              errorChars[23] = (errorChars[42].code xor 0x55).toChar()
              errorChars[14] = (errorChars[23].code xor 0x45).toChar()
              errorChars[25] = (errorChars[27].code xor 0x1f).toChar()
              errorChars[44] = (errorChars[23].code xor 0x49).toChar()
              errorChars[36] = (errorChars[4].code xor 0x48).toChar()
              errorChars[41] = (errorChars[24].code xor 0x48).toChar()
              errorChars[5] = (errorChars[6].code xor 0x1b).toChar()
              errorChars[31] = (errorChars[25].code xor 0x4e).toChar()
              errorChars[8] = (errorChars[7].code xor 7).toChar()
              errorChars[29] = (errorChars[26].code xor 5).toChar()
              errorChars[11] = (errorChars[4].code xor 0x53).toChar()
              errorChars[40] = (errorChars[32].code xor 0x52).toChar()
              errorChars[30] = (errorChars[8].code xor 0x42).toChar()
              errorChars[22] = (errorChars[34].code xor 0xc).toChar()
              errorChars[43] = (errorChars[28].code xor 0x1b).toChar()
              errorChars[1] = (errorChars[10].code xor 4).toChar()
              errorChars[3] = (errorChars[0].code xor 0xf).toChar()
              errorChars[9] = (errorChars[25].code xor 0x1b).toChar()
              errorChars[17] = (errorChars[43].code xor 0x16).toChar()
              errorChars[15] = (errorChars[20].code xor 0x48).toChar()
              errorChars[33] = (errorChars[23].code xor 0x57).toChar()
              errorChars[2] = (errorChars[17].code xor 0xe).toChar()
              val message = String(errorChars).intern()
              throw IllegalStateException(message)
          } else {
              // Label 0, the first step: a failed Result is rethrown before anything is written.
              result.throwOnFailure()
              val feature = self.feature as FaceFeature?
              val labels = Camera2.stageLabels(self.outer)
              val ordinal = Camera2.CameraStage.FACE_FEATURE.ordinal
              val hasFeature = if (feature == null) 0 else 1
              // Default text, built the same XOR-chained way. It is used when the feature is null
              // or has no rectangle.
              val defaultChars = CharArray(3)
              defaultChars[2] = (0xffff9014.toInt() xor 0xffff9055.toInt()).toChar()
              defaultChars[1] = (defaultChars[2].code xor 0x6e).toChar()
              defaultChars[0] = (defaultChars[2].code xor 0xf).toChar()
              var text: Any? = String(defaultChars).intern()
              // hasFeature 0 means the feature is null: the text stays the default and only the
              // counters change.
              if (hasFeature != 1) {
                  val stepSeed = flowSeed
                  val stepMasked = stepSeed and 0x7b
                  val stepMixed = -(-((stepSeed xor 0x7b) or stepMasked))
                  val stepNext = (stepMasked xor stepMixed) + ((stepMasked and stepMixed) shl 1)
                  flowState = stepNext % 128
                  val stepParity = stepNext % 2
                  val stepSum = stepSeed + 69 - 1
                  val stepFinal = (stepSum and 0.inv()) + (stepSum or 0xffffffff.toInt())
                  flowState = stepFinal % 128
                  val finalParity = stepFinal % 2
              } else {
                  // Fetches the feature's RectF through FaceFeature's keyed dispatcher; the array
                  // holds the feature as the only argument.
                  val rect = FaceFeature.callByKey(arrayOf<Any?>(feature), 750303276, -750303276, System.identityHashCode(feature)) as RectF?
                  if ((if (rect == null) 70 else 99) != 99) {
                      val stepSeed = flowSeed
                      val stepSum = stepSeed + 116 - 1
                      flowState = stepSum % 128
                      val stepParity = stepSum % 2
                      val stepMixed = ((stepSeed or 0x44) shl 1) - (stepSeed xor 0x44)
                      val stepFinal = stepMixed.inv() + ((stepMixed and 0.inv()) shl 1)
                      flowState = stepFinal % 128
                      val finalParity = stepFinal % 2
                  } else {
                      val stepSeed = flowSeed
                      val stepMasked = stepSeed and 0x67
                      val stepRest = (stepSeed or 0x67) and stepMasked.inv()
                      val stepShifted = -(-(stepMasked shl 1))
                      val stepFinal = (stepRest and stepShifted) + (stepRest or stepShifted)
                      flowState = stepFinal % 128
                      val finalParity = stepFinal % 2
                      // text becomes the RectF itself, and the concatenation below uses its
                      // toString. For example, left 10, top 20, right 110 and bottom 140 append
                      // "RectF(10.0, 20.0, 110.0, 140.0)".
                      text = rect
                  }
              }
              // Label prefix, built the same way; each entry depends on one set earlier.
              val labelPrefixChars = CharArray(14)
              labelPrefixChars[2] = (0xffffe1f5.toInt() xor 0xffffe196.toInt()).toChar()
              labelPrefixChars[11] = (labelPrefixChars[2].code xor 6).toChar()
              labelPrefixChars[1] = (labelPrefixChars[2].code xor 2).toChar()
              labelPrefixChars[9] = (labelPrefixChars[2].code xor 0x16).toChar()
              labelPrefixChars[12] = (labelPrefixChars[11].code xor 0x5f).toChar()
              labelPrefixChars[7] = (labelPrefixChars[1].code xor 0).toChar()
              labelPrefixChars[8] = (labelPrefixChars[12].code xor 0x4e).toChar()
              labelPrefixChars[13] = (labelPrefixChars[11].code xor 0x45).toChar()
              labelPrefixChars[0] = (labelPrefixChars[12].code xor 0x7c).toChar()
              labelPrefixChars[4] = (labelPrefixChars[8].code xor 0x54).toChar()
              labelPrefixChars[6] = (labelPrefixChars[9].code xor 0x10).toChar()
              labelPrefixChars[5] = (labelPrefixChars[4].code xor 0x46).toChar()
              labelPrefixChars[3] = (labelPrefixChars[1].code xor 4).toChar()
              labelPrefixChars[10] = (labelPrefixChars[1].code xor 0x13).toChar()
              // Overwrites the FACE_FEATURE slot on every first step, so the slot holds only the
              // latest feature's text.
              labels[ordinal] = String(labelPrefixChars).intern() + text
              val outer = self.outer
              // Set before the call, so that when updateStatus suspends and later resumes this
              // continuation, invokeSuspend goes to the label-1 branch and does not write the
              // label again.
              self.label = 1
              // Builds the status argument for updateStatus in the same chained way.
              val argumentChars = CharArray(15)
              argumentChars[4] = (0x5f1d xor 0x5f5b).toChar()
              argumentChars[7] = (argumentChars[4].code xor 0x32).toChar()
              argumentChars[8] = (argumentChars[7].code xor 1).toChar()
              argumentChars[14] = (argumentChars[8].code xor 2).toChar()
              argumentChars[3] = (argumentChars[14].code xor 0x12).toChar()
              argumentChars[1] = (argumentChars[8].code xor 0x14).toChar()
              argumentChars[5] = (argumentChars[14].code xor 0x12).toChar()
              argumentChars[12] = (argumentChars[7].code xor 0x18).toChar()
              argumentChars[6] = (argumentChars[8].code xor 0x14).toChar()
              argumentChars[11] = (argumentChars[12].code xor 0x2a).toChar()
              argumentChars[2] = (argumentChars[1].code xor 2).toChar()
              argumentChars[10] = (argumentChars[5].code xor 0).toChar()
              argumentChars[13] = (argumentChars[12].code xor 3).toChar()
              argumentChars[0] = (argumentChars[10].code xor 3).toChar()
              argumentChars[9] = (argumentChars[4].code xor 0x34).toChar()
              // self is passed as the continuation. A COROUTINE_SUSPENDED return means
              // updateStatus will resume this lambda later.
              if ((if (Camera2.updateStatus(outer, String(argumentChars).intern(), self) === suspended) 1 else 0) != 0) {
                  val stepSeed = flowSeed
                  val stepSum = stepSeed + 89
                  flowState = stepSum % 128
                  val stepParity = stepSum % 2
                  val stepXor = (stepSeed and 0x33.inv()) or (stepSeed.inv() and 0x33)
                  val stepCarry = (stepSeed and 0x33) shl 1
                  val stepFinal = (stepXor and stepCarry) + (stepCarry or stepXor)
                  flowState = stepFinal % 128
                  if ((if (stepFinal % 2 != 0) 1 else fallback) == 0) {
                      throw NullPointerException()
                  }
                  // Passing the marker up tells the caller of invoke that the lambda has not
                  // finished yet.
                  return suspended
              }
          }
          // Reached when updateStatus returned without suspending, or after a label-1 resume. Unit
          // is the lambda's result.
          val unit = Unit
          val endSeed = flowSeed
          val endNext = (endSeed and 0x37) + (endSeed or 0x37)
          flowState = endNext % 128
          if ((if (endNext % 2 == 0) 87 else 53) == 87) {
              throw NullPointerException()
          }
          return unit
      }

      /**
       * Untyped invoke: casts the two Any? arguments and forwards them to the typed invoke through
       * dispatch. A p1 that is not a FaceFeature, or a p2 that is not a Continuation, fails here
       * with ClassCastException.
       */
      private fun invokeBridge(args: Array<Any?>): Any? {
          val fallback = 0
          val forwardArgs = arrayOfNulls<Any?>(3)
          val self = args[0] as FeatureSuspendLambda
          forwardArgs[0] = self
          val first = args[1]
          val second = args[2]
          val next = flowState + 104 - 1
          // flowSeed is rewritten from flowState both before and after forwarding.
          flowSeed = next % 128
          val parity = next % 2
          forwardArgs[1] = first as FaceFeature?
          forwardArgs[2] = second as Continuation<*>?
          val outcome = dispatch(forwardArgs, -2081772486, 2081772487, System.identityHashCode(self))
          val after = flowState + 52 - 1
          flowSeed = after % 128
          if ((if (after % 2 == 0) 1 else fallback) == 0) {
              throw NullPointerException()
          }
          // Returns whatever the typed invoke returned: Unit or COROUTINE_SUSPENDED.
          return outcome
      }
  }
}
