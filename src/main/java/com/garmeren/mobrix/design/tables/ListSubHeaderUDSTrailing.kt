package com.garmeren.mobrix.design.tables
