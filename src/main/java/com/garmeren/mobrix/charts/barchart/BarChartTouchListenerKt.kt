package com.garmeren.mobrix.charts.barchart
