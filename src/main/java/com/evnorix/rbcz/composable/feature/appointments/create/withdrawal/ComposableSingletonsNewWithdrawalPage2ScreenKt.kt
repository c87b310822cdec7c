/*
 * Holds seven composable lambdas for the second withdrawal appointment page: two numbered headings
 * for lazy list items, four plain text labels and one page body shown in its loading state. Each
 * instance is built once, when the object is first used, with tracked set to false. Each is then
 * cast to a plain Function3 or Function2 that also takes the Composer and an Int. The hyphen-named
 * properties below expose the same instances under the JVM getter names getLambda-1 to
 * getLambda-7.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evnorix.rbcz.composable.feature.appointments.create.WithdrawalAppointmentUiState

// Shared composable lambda instances used by the second withdrawal appointment page.
object ComposableSingletonsNewWithdrawalPage2ScreenKt {
    
    /**
     * Receives a LazyItemScope, so it can only run as an item of a lazy list; animateItem lets the
     * heading animate when its place in the list changes.
     */
    @JvmField
    var lambda1settings: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1606263234, 
        tracked = false,
        block = @Composable { scope: LazyItemScope ->
            Title(
                text = "1. Select the branch of the Austrian party that you will go to",
                modifier = scope.animateItem(),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    
    /**
     * Same shape as lambda1settings but with the second step's heading; the step number is part of
     * the fixed text, so moving the items does not renumber them.
     */
    @JvmField
    var lambda2settings: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 924645258, 
        tracked = false,
        block = @Composable { scope: LazyItemScope ->
            Title(
                text = "2. Enter a note about the reason and purpose of the intended payment transfer",
                modifier = scope.animateItem(),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    
    /**
     * Lambdas 3 and 5 show the same text, as do 4 and 6, but they are separate instances, so
     * editing one label leaves its twin unchanged.
     */
    @JvmField
    var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1518998921, 
        tracked = false,
        block = @Composable {
            Text("Back to appointments")
        }
    ) as Function2<Composer, Int, Unit>
    
    @JvmField
    var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -760381772, 
        tracked = false,
        block = @Composable {
            Text("Create appointment")
        }
    ) as Function2<Composer, Int, Unit>
    
    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 228904620, 
        tracked = false,
        block = @Composable {
            Text("Back to appointments")
        }
    ) as Function2<Composer, Int, Unit>
    
    @JvmField
    var lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1760822148, 
        tracked = false,
        block = @Composable {
            Text("Create appointment")
        }
    ) as Function2<Composer, Int, Unit>
    
    @JvmField
    var lambda7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 471862895, 
        tracked = false,
        block = @Composable {
            // Passes the fixed Loading state, so this lambda never needs loaded data and always
            // draws the loading form of the content.
            WithdrawalAppointmentContent(WithdrawalAppointmentUiState.Loading)
        }
    ) as Function2<Composer, Int, Unit>
    
    /**
     * The fields above are vars annotated with JvmField, and each getter reads its field on every
     * call, so reassigning a field also changes what the matching getter returns.
     */
    val `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit>
        @JvmName(name = "getLambda-1")
        get() = lambda1settings
    
    val `lambda-2`: Function3<LazyItemScope, Composer, Int, Unit>
        @JvmName(name = "getLambda-2")
        get() = lambda2settings
    
    val `lambda-3`: Function2<Composer, Int, Unit>
        @JvmName(name = "getLambda-3")
        get() = lambda3
    
    val `lambda-4`: Function2<Composer, Int, Unit>
        @JvmName(name = "getLambda-4")
        get() = lambda4
    
    val `lambda-5`: Function2<Composer, Int, Unit>
        @JvmName(name = "getLambda-5")
        get() = lambda5
    
    val `lambda-6`: Function2<Composer, Int, Unit>
        @JvmName(name = "getLambda-6")
        get() = lambda6
    
    val `lambda-7`: Function2<Composer, Int, Unit>
        @JvmName(name = "getLambda-7")
        get() = lambda7
}
