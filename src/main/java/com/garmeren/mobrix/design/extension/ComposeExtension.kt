package com.garmeren.mobrix.design.extension
