package com.garmeren.mobrix.network
