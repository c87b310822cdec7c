package com.garmeren.mobrix.design.progress
